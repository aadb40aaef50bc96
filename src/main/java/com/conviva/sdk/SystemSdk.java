/*
 * Passes the supplied f_2 unchanged to the o_2 superclass constructor.
 */
package com.conviva.sdk;

import com.conviva.api.f_2;

public class SystemSdk extends o_2 {
    public SystemSdk(f_2 systemFactory) {
        super(systemFactory);
    }
}
