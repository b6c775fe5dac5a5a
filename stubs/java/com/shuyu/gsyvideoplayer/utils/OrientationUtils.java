// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils), not served: the code only
// declares a field of this type.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
