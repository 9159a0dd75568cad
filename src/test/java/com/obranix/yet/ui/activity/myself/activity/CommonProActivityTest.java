/*
 * Opens the FAQ from the Me tab and checks that each of six headings toggles its own section:
 * hidden at first, shown after one tap, hidden after a second.
 */
package com.obranix.yet.ui.activity.myself.activity;

import static com.obranix.yet.Ui.next;
import static com.obranix.yet.Ui.tapFresh;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.BackToHomeTab;
import com.obranix.yet.MeTab;
import com.obranix.yet.R;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The FAQ, from the Me tab. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonProActivityTest {

    @Rule
    public final BackToHomeTab backToHomeTab = new BackToHomeTab();

    @Test
    public void eachHeadingOpensAndClosesItsSection() throws Exception {
        Main2Activity main = MeTab.open().get();
        tapFresh(main, R.id.tv_pro);
        CommonProActivity faq = next(main, CommonProActivity.class);
        // Each pair is a heading id followed by the section it toggles; the sign heading's section
        // id is order_rl.
        int[][] headings = {{R.id.distrib, R.id.distrib_rl}, {R.id.pay, R.id.pay_rl}, {R.id.ref, R.id.ref_rl},
                {R.id.serv, R.id.serv_rl}, {R.id.sign, R.id.order_rl}, {R.id.with, R.id.with_rl}};
        for (int[] heading : headings) {
            View section = faq.findViewById(heading[1]);
            // Each section is closed again before the loop moves on, so every heading starts from
            // the hidden state whatever the order.
            assertEquals(View.GONE, section.getVisibility());
            tapFresh(faq, heading[0]);
            assertEquals(View.VISIBLE, section.getVisibility());
            tapFresh(faq, heading[0]);
            assertEquals(View.GONE, section.getVisibility());
        }
    }
}
