package com.google.android.gms.internal.ads;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class lI implements qI<rI<Bundle>> {
  private final boolean a;

  lI(@Nullable final GJ config) {
    // A null config counts as false, so a() then passes null.
    this.a = config != null ? config.a : false;
  }

  @Override
  public final hO<rI<Bundle>> a() {
    return YN.a(a ? oI.a : null);
  }
}
