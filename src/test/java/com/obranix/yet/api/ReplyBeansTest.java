/*
 * Parses three reply types with JSONUtils.autoParse, checks one nested value of each to show the
 * JSON was mapped, then writes each through Java serialization. A nested object that is not
 * Serializable, such as an order's receiver address or a banner's list entry, makes writeObject
 * throw and fails the test.
 */
package com.obranix.yet.api;

import static org.junit.Assert.assertEquals;

import com.obranix.stub.host.AppTestRunner;
import com.obranix.yet.api.shop.ShopBannerByBean;
import com.obranix.yet.api.shop.details.RInventoryBean;
import com.obranix.yet.api.shop.order.OrderRespBean;
import com.obranix.yet.utils.JosnUtil.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/** Replies that claim Serializable, as the app parses them, can be passed on as a serializable extra. */
@RunWith(AppTestRunner.class)
public class ReplyBeansTest {

    /**
     * The bytes are discarded; only whether writeObject throws matters.
     */
    private static void serialize(Object bean) throws Exception {
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
    }

    @Test
    public void parsedRepliesSerialize() throws Exception {
        ShopBannerByBean banner = JSONUtils.autoParse("{\"status\":1,\"data\":[{\"actAdvId\":1,\"adImgUrl\":\"a.png\"}]}", ShopBannerByBean.class);
        assertEquals("a.png", banner.getData().get(0).getAdImgUrl());
        serialize(banner);
        OrderRespBean orders = JSONUtils.autoParse("{\"status\":1,\"data\":[{\"id\":7,\"orderProductAttributes\":[{\"productId\":3}],"
                + "\"receiverAddress\":{\"id\":2}}]}", OrderRespBean.class);
        // The address is nested inside the first order, so serializing the order reaches it too.
        assertEquals(2, orders.getData().get(0).getReceiverAddress().getId());
        serialize(orders);
        RInventoryBean inventory = JSONUtils.autoParse("{\"status\":1,\"data\":{\"inventory\":5}}", RInventoryBean.class);
        assertEquals(Integer.valueOf(5), inventory.getData().getInventory());
        serialize(inventory);
    }
}
