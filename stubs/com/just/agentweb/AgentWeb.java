// Stand-in for AgentWeb's com.just.agentweb.AgentWeb (WebView wrapper; not served by Maven).
// The app only declares a field of this type (BridgeWebViewActivity loads its page in a plain WebView),
// so the stand-in has no members.
package com.just.agentweb;

public class AgentWeb {
}
