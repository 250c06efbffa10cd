package org.andengine.b.a.a.a;

/**
 * Stand-in for the engine's IAnalogOnScreenControlListener, which no registry serves: told of a
 * click on the control (a(control)) and of the knob's value, each axis from -1 to 1 (a(control, x, y)).
 */
public interface b {
	void a(a pAnalogOnScreenControl);

	void a(c pBaseOnScreenControl, float pValueX, float pValueY);
}
