package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's handle of a view passed across its binder (not rebuilt here). */
public interface ViewHandle {

    Object view();
}
