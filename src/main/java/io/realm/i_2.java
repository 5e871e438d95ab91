package io.realm;

/** Marker interface. */
public interface i_2 {}
