/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.ralnevel.jianzhubaba.fragment.servicework.personal_recruitment;

class Recruitment {
}
