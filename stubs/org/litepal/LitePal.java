// Stand-in for LitePal's org.litepal.LitePal (the library is not served). Plain: nothing in the app saves or
// queries through LitePal, so there is no database to open.
package org.litepal;

import android.content.Context;

public class LitePal {

    public static void initialize(Context context) {
    }
}
