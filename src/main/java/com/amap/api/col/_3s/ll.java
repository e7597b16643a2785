/*
 * Final subclass of lk whose a(byte[]) returns whatever iw.c yields for the same bytes.
 */
package com.amap.api.col._3s;

public final class ll extends lk {
    @Override
    protected final byte[] a(byte[] data) {
        return iw.c(data);
    }
}
