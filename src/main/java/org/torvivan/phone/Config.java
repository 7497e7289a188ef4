package org.torvivan.phone;

public final class Config
{
  private String name;
  private String url;
  private String path;
  private Long timestamp;
  private boolean enabled;
  /**
   * Every new instance starts at version 111 and not dirty.
   */
  private Long version = 111L;
  private boolean dirty = false;

  public Config()
  {
    super();
  }

  /** Convenience constructor to fill in basic info */
  public Config(final String theName, final String theUrl, final String thePath)
  {
    super();
    this.name = theName;
    this.url = theUrl;
    this.path = thePath;
  }

  /**
   * @return the name
   */
  public final String getName()
  {
    return this.name;
  }

  /**
   * @param timestampi the timestamp to set
   */
  public final void setTimestamp(final Long timestampi)
  {
    this.timestamp = timestampi;
  }

  /**
   * @param namei the name to set
   */
  public final void setName(final String namei)
  {
    this.name = namei;
  }

  /**
   * @param enabledi the enabled to set
   */
  public final void setEnabled(final boolean enabledi)
  {
    this.enabled = enabledi;
  }

  /**
   * @return the url
   */
  public final String getUrl()
  {
    return this.url;
  }

  /**
   * @param urli the url to set
   */
  public final void setUrl(final String urli)
  {
    this.url = urli;
  }

  /**
   * @return the timestamp
   */
  public final Long getTimestamp()
  {
    return this.timestamp;
  }

  /**
   * @param pathi the path to set
   */
  public final void setPath(final String pathi)
  {
    this.path = pathi;
  }

  /**
   * @return the enabled
   */
  public final boolean isEnabled()
  {
    return this.enabled;
  }

  /**
   * Only sets the flag; nothing here ever clears it.
   */
  public final void markDirty()
  {
    dirty = true;
  }
}
