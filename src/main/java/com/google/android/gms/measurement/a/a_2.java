package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import b.c.a.a.f.f.Gf;

import java.util.List;
import java.util.Map;

public class a_2 {

  private final Gf a;

  public a_2(Gf delegate) {
    this.a = delegate;
  }

  @RequiresPermission(
    allOf = {
      "android.permission.INTERNET",
      "android.permission.ACCESS_NETWORK_STATE",
      "android.permission.WAKE_LOCK"
    }
  )
  public static a_2 a(@NonNull Context context) {
    // Both factories return the result of f() on the Gf built from their arguments, not a wrapper
    // created here.
    return Gf.a(context).f();
  }

  @RequiresPermission(
    allOf = {
      "android.permission.INTERNET",
      "android.permission.ACCESS_NETWORK_STATE",
      "android.permission.WAKE_LOCK"
    }
  )
  public static a_2 a(
      @NonNull Context context,
      @NonNull String appId,
      @NonNull String appVersion,
      @NonNull String appName,
      Bundle bundle) {
    return Gf.a(context, appId, appVersion, appName, bundle).f();
  }

  public long a() {
    return this.a.a();
  }

  /**
   * Annotated for a worker thread, so do not call it from the main thread.
   */
  @WorkerThread
  public List<Bundle> a(
      @Nullable String origin, @Nullable @Size(max = 23L, min = 1L) String filter) {
    return this.a.a(origin, filter);
  }

  @WorkerThread
  public Map<String, Object> a(
      @Nullable String origin, @Nullable @Size(max = 24L, min = 1L) String filter, boolean isPublic) {
    return this.a.a(origin, filter, isPublic);
  }

  public void a(
      @NonNull Activity activity,
      @Nullable @Size(max = 36L, min = 1L) String name,
      @Nullable @Size(max = 36L, min = 1L) String clazz) {
    this.a.a(activity, name, clazz);
  }

  /**
   * a(Bundle) and b(Bundle) call the same delegate method. This one passes false and drops the
   * result; b passes true and returns it.
   */
  public void a(Bundle params) {
    this.a.a(params, false);
  }

  public void a(@NonNull @Size(min = 1L) String id) {
    this.a.a(id);
  }

  public void a(@NonNull @Size(max = 24L, min = 1L) String name, @Nullable String origin,
      @Nullable Bundle params) {
    this.a.a(name, origin, params);
  }

  public void a(String name, String origin, Object value) {
    this.a.a(name, origin, value);
  }

  public Bundle b(Bundle params) {
    return this.a.a(params, true);
  }

  public String b() {
    return this.a.b();
  }

  public void b(@NonNull @Size(min = 1L) String timeout) {
    this.a.b(timeout);
  }

  public void b(String name, String origin, Bundle params) {
    this.a.b(name, origin, params);
  }

  @WorkerThread
  public int c(@NonNull @Size(min = 1L) String packageName) {
    return this.a.c(packageName);
  }

  @Nullable
  public String c() {
    // The getter letters do not line up with the delegate's: c() calls g(), and d(), e(), f() call
    // c(), d(), e().
    return this.a.g();
  }

  public void c(@NonNull Bundle conditionalUserProperty) {
    // Calls the single-argument delegate method, not the two-argument one used by a(Bundle) and
    // b(Bundle).
    this.a.a(conditionalUserProperty);
  }

  @Nullable
  public String d() {
    return this.a.c();
  }

  @Nullable
  public String e() {
    return this.a.d();
  }

  @Nullable
  public String f() {
    return this.a.e();
  }
}
