package com.dy.com.dyapp.views.image;

/**
 * dyapp's photo grid viewer (extras "data" and "pageIndex"): the library's full-screen viewer.
 */
public class PhotosActivity extends com.dy.lib_common_view.image.PhotosActivity {
}
