/*
 * Names the two directions a pull can take: UP and DOWN.
 */
package unnamed;

public enum PullDirection
  {
    UP, DOWN;
  }
