// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
