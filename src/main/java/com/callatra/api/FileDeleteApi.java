package com.callatra.api;

import com.callatra.entity.packet.ResFileDelete;

import java.util.List;

import m.y.e_2;
import m.y.o;
import m.y.y;

/**
 * Sends the file name under the FileImg key; the reply is a list.
 */
public interface FileDeleteApi {

    @e_2
    @o
    m.b<List<ResFileDelete>> deleteFile(@y String url, @m.y.c("FileImg") String fileName);
}
