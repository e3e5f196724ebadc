/*
 * Exposes the media content control permission name as a string constant under
 * Manifest.permission.
 */
package com.example.aqeb.loffee;

public final class Manifest {

    public static final class permission {
        public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
    }
}
