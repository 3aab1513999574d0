// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
// (MagicIndicator tab strip library, not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A page indicator drawn under the titles. The app uses none, so the stand-in navigator shows none.
 */
public interface IPagerIndicator {
}
