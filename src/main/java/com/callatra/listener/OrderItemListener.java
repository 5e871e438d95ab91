/*
 * Callback that receives a chosen OrderDeliveryDB item and, separately, an updated count.
 */
package com.callatra.listener;

import com.callatra.entity.database.OrderDeliveryDB;

public interface OrderItemListener {
    void onItemSelected(OrderDeliveryDB selectedItem);
    void onCountChanged(int count);
}
