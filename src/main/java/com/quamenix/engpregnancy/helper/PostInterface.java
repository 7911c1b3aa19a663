/*
 * Callbacks for a click on a post and on its like control, each identified by position.
 */
package com.quamenix.engpregnancy.helper;

public interface PostInterface {
     void post_click(int position);
     void like_click(int position);
}
