/*
 * Models one comment so it can be passed between Android components as a Parcelable, for example
 * from a comment list to its reply page. writeToParcel and the Parcel constructor handle the nine
 * fields in the same fixed order, so any field added or moved must change both in step. setIs_like
 * also adjusts the like count, so the two values move together when a user likes or unlikes a
 * comment.
 */
package com.ralnevel.jianzhubaba.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备租赁：被点开的那条评论（传给回复列表页）
 */
public class PlInfoBean implements Parcelable {

    private String id;//评论id
    private String comment_user_id;//评论人id
    private String commnet_info;//评论内容
    private String created_at;//评论时间
    private int comment_count;//回复数
    private String nickname;//评论人昵称
    private String head_img;//评论人头像
    private int like_count;//点赞数
    private boolean is_like;//是否已点赞

    /**
     * Copies the values as given. It does not reconcile like_count with is_like, so a caller can
     * build a liked comment with a count of 0.
     */
    public PlInfoBean(String id, String comment_user_id, String commnet_info, String created_at, int comment_count,
                      String nickname, String head_img, int like_count, boolean is_like) {
        this.id = id;
        this.comment_user_id = comment_user_id;
        this.commnet_info = commnet_info;
        this.created_at = created_at;
        this.comment_count = comment_count;
        this.nickname = nickname;
        this.head_img = head_img;
        this.like_count = like_count;
        this.is_like = is_like;
    }

    /**
     * Leaves all strings null, both counts 0 and is_like false.
     */
    public PlInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either method would
     * put values into the wrong fields, because a Parcel holds no field names.
     */
    protected PlInfoBean(Parcel in) {
        id = in.readString();
        comment_user_id = in.readString();
        commnet_info = in.readString();
        created_at = in.readString();
        comment_count = in.readInt();
        nickname = in.readString();
        head_img = in.readString();
        like_count = in.readInt();
        // The boolean travels as one byte: any nonzero byte reads as true, matching the 1 or 0
        // written below.
        is_like = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds the object, so the field must
     * stay public, static and named exactly CREATOR.
     */
    public static final Creator<PlInfoBean> CREATOR = new Creator<PlInfoBean>() {
        @Override
        public PlInfoBean createFromParcel(Parcel in) {
            return new PlInfoBean(in);
        }

        @Override
        public PlInfoBean[] newArray(int size) {
            return new PlInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and numbers and no special objects such
        // as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(comment_user_id);
        dest.writeString(commnet_info);
        dest.writeString(created_at);
        dest.writeInt(comment_count);
        dest.writeString(nickname);
        dest.writeString(head_img);
        dest.writeInt(like_count);
        dest.writeByte((byte) (is_like ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Has no setter, so this value comes only from the full constructor or from a Parcel.
     */
    public String getComment_user_id() {
        return comment_user_id;
    }

    public String getCommnet_info() {
        return commnet_info;
    }

    public void setCommnet_info(String commnet_info) {
        this.commnet_info = commnet_info;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    /**
     * 点赞/取消点赞：状态变化时同步点赞数
     */
    public void setIs_like(boolean is_like) {
        // The count changes only when the state really flips, so repeated calls with the same
        // value leave it alone. For example, with like_count 5 and is_like false, setIs_like(true)
        // gives 6, and a second setIs_like(true) still gives 6.
        if (this.is_like != is_like) {
            like_count += is_like ? 1 : -1;
            // This keeps the count from going negative. For example, with like_count 0 and is_like
            // true, setIs_like(false) first computes -1, and this resets it to 0.
            if (like_count < 0) {
                like_count = 0;
            }
        }
        this.is_like = is_like;
    }
}
