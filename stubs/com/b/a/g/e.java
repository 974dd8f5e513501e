/*
 * Stand-in for the image loader's request options, under its shrunk names: e() centre-crops,
 * a(int) sets the placeholder resource.
 */
package com.b.a.g;

public class e {

    public boolean centerCrop;
    public int placeholder;

    public e e() {
        centerCrop = true;
        return this;
    }

    public e a(int resourceId) {
        placeholder = resourceId;
        return this;
    }
}
