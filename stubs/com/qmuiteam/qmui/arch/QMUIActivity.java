// Stand-in for QMUI's arch module class com.qmuiteam.qmui.arch.QMUIActivity (the arch module is not served).
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
