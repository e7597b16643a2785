/*
 * Empty marker event that OkHttpLogger posts on the default EventBus for a "5006" code.
 */
package com.ralnevel.jianzhubaba.http;

public class TokenErrorEvent {

    public TokenErrorEvent() {
    }
}
