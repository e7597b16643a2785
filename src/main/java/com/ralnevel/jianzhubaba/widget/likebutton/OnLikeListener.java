package com.ralnevel.jianzhubaba.widget.likebutton;

/**
 * LikeButton点赞/取消点赞的回调
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
