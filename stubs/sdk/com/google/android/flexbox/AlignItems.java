// Stand-in for flexbox's AlignItems constants.
package com.google.android.flexbox;

public interface AlignItems {
    int STRETCH = 4;
}
