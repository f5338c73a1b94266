// Stand-in for LitePal's org.litepal.crud.LitePalSupport (the library is not served). Plain: nothing saves.
package org.litepal.crud;

public class LitePalSupport {
}
