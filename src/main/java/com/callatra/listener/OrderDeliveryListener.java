/*
 * Callback for choosing one OrderDeliveryDB item or clearing the choice.
 */
package com.callatra.listener;

import com.callatra.entity.database.OrderDeliveryDB;

public interface OrderDeliveryListener {
    void onSelected(OrderDeliveryDB selectedItem);
    void onClear();
}
