// Stand-in for Brigadier's Command (com.mojang.brigadier): only the constant callers use.
package com.mojang.brigadier;

public interface Command<S> {
    int SINGLE_SUCCESS = 1;
}
