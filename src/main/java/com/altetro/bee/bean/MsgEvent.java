/*
 * Wraps a single int, main, set at construction and changeable later.
 */
package com.altetro.bee.bean;

public class MsgEvent {
    public int main;

    public MsgEvent(int main) {
        this.main = main;
    }

    public int getMain() {
        return main;
    }

    public void setMain(int main) {
        this.main = main;
    }
}
