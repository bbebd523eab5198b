// Part of the MagicIndicator stand-in (see MagicIndicator.kt).
package net.lucode.hackware.magicindicator

interface IPagerNavigator {
    fun onAttachToMagicIndicator()

    fun onPageSelected(position: Int)
}
