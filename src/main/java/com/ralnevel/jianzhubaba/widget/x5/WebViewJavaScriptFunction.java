/*
 * Declares one callback method that receives a string tag when invoked.
 */
package com.ralnevel.jianzhubaba.widget.x5;

/**
 * 功能描述:webViewJavaScriptFunction
 */
public interface WebViewJavaScriptFunction {

	void onJsFunctionCalled(String tag);

}
