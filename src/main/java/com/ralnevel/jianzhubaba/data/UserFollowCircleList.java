/*
 * Declares an empty public class; every instance is stateless, with nothing to set.
 */
package com.ralnevel.jianzhubaba.data;

public class UserFollowCircleList  {
}
