package com.ralnevel.jianzhubaba.fragment.servicework.video;

/**
 * @explain 视频详情的数据
 **/
class VideoDetailsData {

}
