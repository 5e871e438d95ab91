package com.callatra.api;

import com.callatra.entity.packet.ResHttpBankOwner;

import m.y.o;
import m.y.y;

/**
 * The same ResHttpBankOwner type is both sent as req and returned.
 */
public interface BankOwnerApi {

    @o
    m.b<ResHttpBankOwner> getBankOwner(@y String url, @m.y.a ResHttpBankOwner req);
}
