// Stand-in for Play Core in-app update: update type values.
package com.google.android.play.core.install.model;

public interface AppUpdateType {
    int IMMEDIATE = 1;
}
