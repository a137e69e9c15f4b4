/*
 * Declares four fixed constants, whose order sets their ordinals from 0 to 3.
 */
package com.lansadex.module_kaman.ui.edit

enum class PTuMode {
    KouTu, LvJing, TieZhi, WenZi
}
