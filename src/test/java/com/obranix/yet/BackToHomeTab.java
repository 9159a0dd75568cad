package com.obranix.yet;

import com.obranix.stub.backend.Backend;
import com.obranix.yet.ui.activity.main.activity.Main2Activity;

import org.junit.rules.ExternalResource;

/**
 * Test rule: the backend is up before each test; after it, the launcher is back on its home tab (it keeps its last
 * tab in a static, which later tests of the same JVM would otherwise start on).
 */
public final class BackToHomeTab extends ExternalResource {

    @Override
    protected void before() throws Exception {
        Backend.start();
    }

    @Override
    protected void after() {
        Main2Activity.mSelIndex = 0;
    }
}
