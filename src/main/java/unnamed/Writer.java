package unnamed;

/**
 * Supplies the data of an entry put into a {@link DiskCache}.
 */
public interface Writer { }
