/*
 * Serializable holder for a discover item and its skin: plain and checked image URLs for home
 * page, study, discover and my images, a skin colour, a flash image with its status and colour,
 * and a new count; isBright is the only boolean and list nests entries.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoverEntry implements Serializable{

   public String code;
   public String name;
   public String myImg;
   public String imgSrc;
   public String studyImg;
   public String discoverImg;
   public String skinColour;
   public String homePageImg;
   public String checkedHomePageImg;
   public String checkedStudyImg;
   public String checkedDiscoverImg;
   public String checkedMyImg;
   public String isNewCount;
   public String fkSubjectId;
   public String flashImg;
   public String flashStatus;
   public String flashColour;

   public boolean isBright;

   public CommEntry commEntry;
   public List<DiscoverEntry> list;

}
