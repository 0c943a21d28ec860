/*
 * Touch gesture state: none, dragging or zooming.
 */
package unnamed;

public enum TouchMode {
	NONE, DRAG, ZOOM // 拖动方式还是缩放方式
}
