/*
 * Interface pairing an annotated long from p1 with optional JSON from S.
 */
package com.google.android.gms.cast;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface o_2 {
  @v2.a_2
  long p1();

  @Nullable
  JSONObject S();
}
