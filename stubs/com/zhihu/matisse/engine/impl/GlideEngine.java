// Stand-in for Matisse's com.zhihu.matisse.engine.impl.GlideEngine (thumbnail loader of the picker; not served by Maven).
// The stand-in picker is the system one, which draws its own thumbnails, so this has no members.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
