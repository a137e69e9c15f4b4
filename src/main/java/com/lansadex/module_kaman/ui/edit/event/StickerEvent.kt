/*
 * Pairs a nullable sticker with a clear flag that defaults to false.
 */
package com.lansadex.module_kaman.ui.edit.event

import com.lansadex.lib_base.widget.sticker.Sticker

data class StickerEvent(val sticker: Sticker?, val clear: Boolean = false)
