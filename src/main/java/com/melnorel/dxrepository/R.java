package com.melnorel.dxrepository;

public final class R {
    private R() {}
}
