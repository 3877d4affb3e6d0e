package fr.valdatia.tetralibs;

import net.minecraft.world.entity.Entity;

public class BCKLevelSystem {

    /**
     * Renders the progress toward the next level as barLength squares, filled ones first, followed
     * by the truncated percentage. Only LevelingEntity instances produce output; any other entity
     * gets an empty string.
     */
    public static String getProgressBar(Entity entity, String type, int barLength) {
        if (entity instanceof LevelingEntity levelingEntity) {
            // Calcul de l'XP actuelle et de l'XP nécessaire pour le prochain niveau
            double currentXP = levelingEntity.getExperience(type);
            // A zero xpToNext makes percent Infinity or NaN, because float division does not
            // throw. Math.round then saturates or yields 0, so the bar does not fail.
            double xpToNext = levelingEntity.getExperienceToNextLevel(type);
            
            // Calcul du pourcentage d'XP actuelle par rapport à celle nécessaire pour le prochain niveau
            float percent = (float) currentXP / (float) xpToNext;
            
            // Calcul du nombre de barres pleines en fonction de la longueur de la barre de progression
            int filledBars = Math.round(percent * barLength);
            
            // Construction de la barre de progression
            StringBuilder bar = new StringBuilder();
            // The loop always emits exactly barLength characters, even when percent exceeds 1. For
            // example, 45 XP out of 60 with barLength 10 gives percent 0.75, so 8 filled squares
            // (rounded) and "75%" (truncated).
            for (int i = 0; i < barLength; i++) {
                bar.append(i < filledBars ? "■" : "□");
            }
            
            // Ajout du pourcentage d'XP actuelle par rapport à celle nécessaire pour le prochain niveau
            return bar.toString() + " " + (int) (percent * 100) + "%";
        }

        return ""; // Retourner une chaîne vide si l'entité n'est pas du bon type
    }

    /**
     * Calcule le total de l'expérience de l'entité en additionnant les expériences
     * pour tous les types suivis (via getTrackedExperienceTypes()).
     * Le résultat est la somme de l'expérience totale de tous les types.
     *
     * @param entity L'entité pour laquelle calculer l'expérience totale.
     * @return Le total de l'expérience de l'entité.
     */
    public static double getTotalExperience(Entity entity) {
        double totalXP = 0;

        // Entities that are not a LevelingEntity contribute nothing and the method returns 0.
        if (entity instanceof LevelingEntity levelingEntity) {
            String[] types = levelingEntity.getTrackedExperienceTypes();
            for (String type : types) {
                totalXP += levelingEntity.getExperience(type);
            }
        }

        return totalXP;
    }

}
