/*
 * Builds a sphere mesh once in the constructor, with vertex positions and texture coordinates in
 * direct float buffers. drawSelf applies the current pitch and yaw and draws the mesh as plain
 * triangles with the given texture. increaseX and increaseY are the only way to change those
 * angles.
 */
package cn.cyrenia.vertify.activity.free.self;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 720 全景用的贴图球：每 angleSpan 度一格，全景图按经纬度贴在球面上
 */
public class Ball720 {
	private static final float RADIUS = 2f;
	private FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;
	private int vCount;
	private int textureId;
	private float angleX;// 绕竖轴转过的角度
	private float angleY;// 俯仰角度，限制在 ±90 度

	public Ball720(int angleSpan, int textureId) {
		this.textureId = textureId;
		// Integer division: angleSpan 10 gives 18 bands and 36 sectors, so vCount = 18*36*6 =
		// 3888. A span that does not divide 180 and 360 leaves gaps, and 0 throws
		// ArithmeticException.
		int rows = 180 / angleSpan;
		int cols = 360 / angleSpan;
		vCount = rows * cols * 6;
		float[] vertices = new float[vCount * 3];
		float[] texCoords = new float[vCount * 2];
		int n = 0;
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				// 每格两个三角形，从球外看是逆时针
				int[][] corners = {{i, j}, {i + 1, j}, {i, j + 1}, {i, j + 1}, {i + 1, j}, {i + 1, j + 1}};
				for (int[] c : corners) {
					// Latitude runs from -90 degrees at i=0 to +90 at i=rows, and longitude from 0
					// to 360 across j, on a sphere of radius 2.
					double v = Math.toRadians(-90 + c[0] * angleSpan);
					double h = Math.toRadians(c[1] * angleSpan);
					vertices[n * 3] = (float) (RADIUS * Math.cos(v) * Math.cos(h));
					vertices[n * 3 + 1] = (float) (RADIUS * Math.sin(v));
					vertices[n * 3 + 2] = (float) (RADIUS * Math.cos(v) * Math.sin(h));
					texCoords[n * 2] = (float) c[1] / cols;
					// s follows longitude; t is flipped, so the bottom ring takes t=1 and the top
					// ring t=0.
					texCoords[n * 2 + 1] = 1 - (float) c[0] / rows;
					n++;
				}
			}
		}
		vertexBuffer = toBuffer(vertices);
		textureBuffer = toBuffer(texCoords);
	}

	private static FloatBuffer toBuffer(float[] values) {
		// Uses direct, native-order memory with 4 bytes per float, because the GL pointer calls
		// read outside the Java heap.
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values);
		// put moved the position to the end; rewinding lets GL read from the first value.
		buffer.position(0);
		return buffer;
	}

	public void increaseX(float angle) {
		angleX += angle;
	}

	public void increaseY(float angle) {
		// Example: 80 plus 25 clamps to 90.
		angleY = Math.max(-90f, Math.min(90f, angleY + angle));
	}

	public void drawSelf(GL10 gl) {
		// Both rotations multiply the current matrix, so it must be reset every frame or they
		// build up. Yaw turns the sphere about its own axis, and pitch then tilts the result.
		gl.glRotatef(angleY, 1, 0, 0);
		gl.glRotatef(angleX, 0, 1, 0);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vCount);
		// States are switched off again so later drawing is not affected.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
