package com.callatra.api;

import k.d0;

import m.y.e_2;
import m.y.o;
import m.y.y;

/**
 * The target is given as a url argument on every call; radius, page and pagesize are passed as
 * strings.
 */
public interface AddressSearchApi {

    @e_2
    @o
    m.b<d0> searchAddress(@y String url,
                                @m.y.c("addrType") String addrType,
                                @m.y.c("addr") String addr,
                                @m.y.c("rx") String rx,
                                @m.y.c("ry") String ry,
                                @m.y.c("radius") String radius,
                                @m.y.c("page") String page,
                                @m.y.c("pagesize") String pagesize);
}
