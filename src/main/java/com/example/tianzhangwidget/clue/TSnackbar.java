package com.example.tianzhangwidget.clue;

/**
 * 从顶部显示的提示条 (Top Snackbar); 视频列表页只声明了它, 没有调用它的方法
 */
public class TSnackbar {
}
