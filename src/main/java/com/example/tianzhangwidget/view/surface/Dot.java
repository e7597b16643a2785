/*
 * Mutable point with integer coordinates and a heading angle; moveTo steps it along that heading
 * while istie is true, which it is from construction, and otherwise jitters it by random offsets.
 */
package com.example.tianzhangwidget.view.surface;

public class Dot {
    /**
     * 创建点类
     */

    private int x, y;

    private double angle;

    private boolean istie;

    public boolean isIstie() {
        return istie;
    }

    public void setIstie(boolean istie) {
        this.istie = istie;
    }


    public Dot(int x, int y, double angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
        istie = true;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Truncates the stored double, so a value set as 90.7 reads back as 90.
     */
    public int getCurve() {
        return (int) angle;
    }

    public void setCurve(double curve) {
        this.angle = curve;
    }

    public void moveTo(int mx, int my) {
        if (isIstie()) {
            // The angle goes straight to Math.cos and Math.sin, which read it as radians, and the
            // cast truncates toward zero. Example: x = 10 and cos = 0.5 give 10.75, which becomes
            // 10, so a step component under 1 in the positive direction never moves the dot.
            x = (int) (x + Math.cos(angle) * 1.5);
            y = (int) (y + Math.sin(angle) * 1.5);
        } else {
            // 其他动作

            x = (int) (x + Math.cos(Math.random() * 360));
            y = (int) (y + Math.cos(Math.random() * 360));
        }
    }

}
