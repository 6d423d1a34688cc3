// Stand-in for the host class com.mojang.blaze3d.vertex.PoseStack: a stack of 2D translate-and-scale transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** Scale x, scale y, offset x, offset y: screen = offset + scale * point. */
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[] {1, 1, 0, 0});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * z is ignored here; Minecraft's PoseStack applies it to a 3D matrix.
     */
    public void translate(double x, double y, double z) {
        double[] pose = poses.peek();
        pose[2] += pose[0] * x;
        pose[3] += pose[1] * y;
    }

    public void scale(float x, float y, float z) {
        double[] pose = poses.peek();
        pose[0] *= x;
        pose[1] *= y;
    }

    public double toScreenX(double x) {
        return poses.peek()[2] + poses.peek()[0] * x;
    }

    public double toScreenY(double y) {
        return poses.peek()[3] + poses.peek()[1] * y;
    }
}
