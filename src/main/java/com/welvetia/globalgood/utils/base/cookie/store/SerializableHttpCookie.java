/*
 * Lets an OkHttp Cookie pass through Java serialization. Both cookie fields are transient:
 * writeObject writes the cookie's attributes by hand, and readObject rebuilds a Cookie from them
 * into clientCookie. getCookie returns the rebuilt cookie when one exists, else the wrapped one.
 */
package com.welvetia.globalgood.utils.base.cookie.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableHttpCookie implements Serializable {
  private static final long serialVersionUID = 6374381323722046732L;

  /**
   * Not restored on deserialization, so it is null in a read-back instance; getCookie then relies
   * on clientCookie.
   */
  private transient final Cookie cookie;
  private transient Cookie clientCookie;

  public SerializableHttpCookie(Cookie cookie) {
    this.cookie = cookie;
  }

  public Cookie getCookie() {
    Cookie bestCookie = cookie;
    if (clientCookie != null) {
      bestCookie = clientCookie;
    }
    return bestCookie;
  }

  /**
   * The write order is the stream format: name, value, expiresAt, domain, path, then secure,
   * httpOnly, hostOnly and persistent; readObject must read in exactly this order.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(cookie.name());
    out.writeObject(cookie.value());
    out.writeLong(cookie.expiresAt());
    out.writeObject(cookie.domain());
    out.writeObject(cookie.path());
    out.writeBoolean(cookie.secure());
    out.writeBoolean(cookie.httpOnly());
    out.writeBoolean(cookie.hostOnly());
    out.writeBoolean(cookie.persistent());
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    String name = (String) in.readObject();
    String value = (String) in.readObject();
    long expiresAt = in.readLong();
    String domain = (String) in.readObject();
    String path = (String) in.readObject();
    boolean secure = in.readBoolean();
    boolean httpOnly = in.readBoolean();
    boolean hostOnly = in.readBoolean();
    // persistent flag is read but not used
    in.readBoolean();

    Cookie.Builder builder = new Cookie.Builder();
    builder = builder.name(name);
    builder = builder.value(value);
    builder = builder.expiresAt(expiresAt);
    // hostOnly selects hostOnlyDomain over domain, so the host-only flag comes back along with the
    // domain.
    builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
    builder = builder.path(path);
    // The builder's secure and httpOnly take no argument, so each is applied only when its stored
    // flag is true.
    builder = secure ? builder.secure() : builder;
    builder = httpOnly ? builder.httpOnly() : builder;
    clientCookie = builder.build();
  }
}
