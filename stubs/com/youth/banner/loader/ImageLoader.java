/*
 * Stand-in for com.youth.banner.loader.ImageLoader (youth5201314 banner 1.x): the app's subclass
 * puts each banner item (as given to Banner.setImages) into the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
